/*
 * Maps one document record to its own table: file details, key, status, creator and tenant. It
 * also holds two lists of user names, readList and writeList, each kept in a separate table joined
 * back on xid. Size and version are stored as text. The id is set at construction, so other rows
 * can refer to a record before it is saved. Records are selected by key and by whether a name is a
 * member of readList.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.CollectionTable;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * 文档记录
 */
@Entity
@ContainerEntity(dumpSize = 1000, reference = ContainerEntity.Reference.strong, type = ContainerEntity.Type.custom)
@Table(name = Record.TABLE, uniqueConstraints = {
        @UniqueConstraint(name = Record.TABLE + "_DUC", columnNames = { "xid",
                "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class Record extends SliceJpaObject {

    private static final long serialVersionUID = 1L;
    // Besides the main table and its _DUC constraint, this name prefixes the two collection
    // tables, TABLE + "_READLIST" and TABLE + "_WRITELIST".
    public static final String TABLE = PersistenceProperties.Record.table;

    // Left empty: no entity-specific step runs when the base class invokes it.
    public void onPersist() throws Exception {
    }

    // Assigned at construction, so Example can copy it into linked rows before persisting.
    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = 64, name = "xid")
    private String id = createId();

    @FieldDescribe("文件名")
    @Column(length = 255, name = "xfileName")
    private String fileName;

    @FieldDescribe("文件类型")
    @Column(length = 32, name = "xfileType")
    private String fileType;

    @FieldDescribe("文件模式")
    @Column(length = 32, name = "xfileModel")
    private String fileModel;

    // Text of up to 32 characters, not a number; Example stores "24576".
    @FieldDescribe("文件大小")
    @Column(length = 32, name = "xfileSize")
    private String fileSize;

    @FieldDescribe("文件版本")
    @Column(length = 32, name = "xfileVersion")
    private String fileVersion;

    @FieldDescribe("文件token")
    @Column(length = 255, name = "xfileToken")
    private String fileToken;

    // The schema has no unique constraint on it, so a query on the key alone returns every record
    // that shares it.
    @FieldDescribe("文档key")
    @Column(length = 128, name = "xkey")
    private String key;

    @FieldDescribe("文件路径")
    @Column(length = 255, name = "xfilePath")
    private String filePath;

    @FieldDescribe("状态")
    @Column(length = 32, name = "xstatus")
    private String status;

    @FieldDescribe("创建者")
    @Column(length = 128, name = "xcreator")
    private String creator;

    @FieldDescribe("租户id")
    @Column(name = "xtenantId")
    private Integer tenantId;

    // Each name becomes one row of TABLE_READLIST, whose xid holds the record's id, and each name
    // can be up to 255 characters. The test compares it as a set because row order is not
    // asserted. cb.isMember matches one name against this list.
    @FieldDescribe("可读人员")
    @ElementCollection
    @CollectionTable(name = TABLE + "_READLIST", joinColumns = @JoinColumn(name = "xid"))
    @Column(length = 255, name = "xreadList")
    private List<String> readList;

    // Stored apart from readList, so a name that is only in writeList does not satisfy isMember on
    // readList; the test expects 0 matches for writer-1.
    @FieldDescribe("可写人员")
    @ElementCollection
    @CollectionTable(name = TABLE + "_WRITELIST", joinColumns = @JoinColumn(name = "xid"))
    @Column(length = 255, name = "xwriteList")
    private List<String> writeList;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileModel() {
        return fileModel;
    }

    public void setFileModel(String fileModel) {
        this.fileModel = fileModel;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getFileToken() {
        return fileToken;
    }

    public void setFileToken(String fileToken) {
        this.fileToken = fileToken;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    // Returns the list held by the field, which stays null on a new Record until setReadList is
    // called.
    public List<String> getReadList() {
        return readList;
    }

    // Keeps the caller's list itself rather than a copy.
    public void setReadList(List<String> readList) {
        this.readList = readList;
    }

    public List<String> getWriteList() {
        return writeList;
    }

    public void setWriteList(List<String> writeList) {
        this.writeList = writeList;
    }
}
