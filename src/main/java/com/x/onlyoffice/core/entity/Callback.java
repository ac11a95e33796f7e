/*
 * Maps one callback from the document service to its own table, recording which file (by id),
 * which user, what action and what status, plus an index text path and a tenant. Its id is
 * assigned when the object is built, so a callback can point at other rows before anything is
 * saved. The test harness picks the class up by its ContainerEntity mark and queries callbacks by
 * file id and status together.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * 文档服务的回调
 */
@Entity
@ContainerEntity(dumpSize = 1000, reference = ContainerEntity.Reference.strong, type = ContainerEntity.Type.custom)
@Table(name = Callback.TABLE, uniqueConstraints = {
        @UniqueConstraint(name = Callback.TABLE + "_DUC", columnNames = { "xid",
                "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class Callback extends SliceJpaObject {

    private static final long serialVersionUID = 1L;
    // The table name comes from PersistenceProperties, and the unique constraint is named after it
    // with _DUC appended. The entity test looks up that exact constraint name, so both must keep
    // this form.
    public static final String TABLE = PersistenceProperties.CallBack.table;

    // Left empty: this entity adds no step of its own when the base class invokes it.
    public void onPersist() throws Exception {
    }

    // Filled by createId at construction, so getId already returns a value before persist; the
    // column holds at most 64 characters.
    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = 64, name = "xid")
    private String id = createId();

    @FieldDescribe("状态")
    @Column(length = 32, name = "xstatus")
    private String status;

    @FieldDescribe("用户id")
    @Column(length = 128, name = "xuserId")
    private String userId;

    @FieldDescribe("动作")
    @Column(length = 32, name = "xaction")
    private String action;

    @FieldDescribe("索引文本路径")
    @Column(length = 255, name = "xindexTxtPath")
    private String indexTxtPath;

    @FieldDescribe("文档id")
    @Column(length = 64, name = "xfileId")
    private String fileId;

    @FieldDescribe("租户id")
    @Column(name = "xtenantId")
    private Integer tenantId;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIndexTxtPath() {
        return indexTxtPath;
    }

    public void setIndexTxtPath(String indexTxtPath) {
        this.indexTxtPath = indexTxtPath;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }
}
