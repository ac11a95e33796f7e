/*
 * Maps one visit to a document to its own table: the visiting user, an access token, the file id
 * and a status. Unlike Record and Callback, it has no tenant column. The entity test finds a visit
 * by token and user together.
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
 * 文档访问记录
 */
@Entity
@ContainerEntity(dumpSize = 1000, reference = ContainerEntity.Reference.strong, type = ContainerEntity.Type.custom)
@Table(name = RecordVisit.TABLE, uniqueConstraints = {
        @UniqueConstraint(name = RecordVisit.TABLE + "_DUC", columnNames = { "xid",
                "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class RecordVisit extends SliceJpaObject {

    private static final long serialVersionUID = 1L;
    // Also names the _DUC unique constraint over the id and the inherited time and sequence
    // columns.
    public static final String TABLE = PersistenceProperties.RecordVisit.table;

    // Left empty: the entity adds nothing of its own when the base class invokes it.
    public void onPersist() throws Exception {
    }

    // Generated at construction, so the id exists before the visit is persisted.
    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = 64, name = "xid")
    private String id = createId();

    @FieldDescribe("用户id")
    @Column(length = 128, name = "xuserId")
    private String userId;

    // Up to 255 characters and not unique in the schema, so several visits may share a token.
    // Example gives its visit the same token-1 as the record.
    @FieldDescribe("访问token")
    @Column(length = 255, name = "xtoken")
    private String token;

    @FieldDescribe("文档id")
    @Column(length = 64, name = "xfileId")
    private String fileId;

    @FieldDescribe("状态")
    @Column(length = 32, name = "xstatus")
    private String status;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
