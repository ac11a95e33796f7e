/*
 * Maps one document template to its own table: a name, a file type, a creator, a property text and
 * a tenant. The test selects a template by tenant, type and name together. None of these is unique
 * in the schema, so one combination can match several rows.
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
 * 文档模板
 */
@Entity
@ContainerEntity(dumpSize = 1000, reference = ContainerEntity.Reference.strong, type = ContainerEntity.Type.custom)
@Table(name = Template.TABLE, uniqueConstraints = {
        @UniqueConstraint(name = Template.TABLE + "_DUC", columnNames = { "xid",
                "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class Template extends SliceJpaObject {

    private static final long serialVersionUID = 1L;
    // The _DUC unique constraint is named after this table name, which the entity test checks.
    public static final String TABLE = PersistenceProperties.Template.table;

    // Left empty: nothing template-specific runs when the base class invokes it.
    public void onPersist() throws Exception {
    }

    // Set by createId when the object is built, so it is known before persist.
    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = 64, name = "xid")
    private String id = createId();

    @FieldDescribe("文件属性")
    @Column(length = 255, name = "xfileProperty")
    private String fileProperty;

    // Stored in column xfileCreator, whereas Record keeps its creator in xcreator.
    @FieldDescribe("创建者")
    @Column(length = 128, name = "xfileCreator")
    private String fileCreator;

    @FieldDescribe("文件类型")
    @Column(length = 32, name = "xfileType")
    private String fileType;

    // An Integer column, so it may be null; the test matches it with cb.equal against 3.
    @FieldDescribe("租户id")
    @Column(name = "xtenantId")
    private Integer tenantId;

    @FieldDescribe("模板名称")
    @Column(length = 255, name = "xname")
    private String name;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileProperty() {
        return fileProperty;
    }

    public void setFileProperty(String fileProperty) {
        this.fileProperty = fileProperty;
    }

    public String getFileCreator() {
        return fileCreator;
    }

    public void setFileCreator(String fileCreator) {
        this.fileCreator = fileCreator;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
