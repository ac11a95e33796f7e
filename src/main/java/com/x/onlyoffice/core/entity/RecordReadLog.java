/*
 * JPA entity that stores one log entry per read: the reader, the reader's IP address and the id of
 * the document read. The table name and a unique constraint over the id, create time, update time
 * and sequence columns come from PersistenceProperties.RecordReadLog. TABLE_PER_CLASS inheritance
 * gives each concrete class its own table. The *_FIELDNAME constants hold the Java property names,
 * which match RecordReadLog_, for building queries.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.CheckPersist;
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
 * 阅读的日志信息
 */

@Entity
@ContainerEntity(type = ContainerEntity.Type.custom, reference = ContainerEntity.Reference.strong, dumpSize = 1000)
@Table(name = PersistenceProperties.RecordReadLog.table, uniqueConstraints = {
        @UniqueConstraint(name = PersistenceProperties.RecordReadLog.table + "_DUC", columnNames = { "xid",
                "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class RecordReadLog extends SliceJpaObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE = PersistenceProperties.RecordReadLog.table;

    public RecordReadLog(){
        // 空的构造器
    }

    // Left empty, so nothing is derived or normalised before a row is saved.
    @Override
    public void onPersist() throws Exception {
        // nothing
    }

    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = 64, name = "xid")
    private String id = createId();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public static final String reader_FIELDNAME = "reader";
    @FieldDescribe("创建者")
    @Column(length = 128, name = "xreader")
    @CheckPersist(allowEmpty = false)
    private String reader;

    public static final String ip_FIELDNAME = "ip";
    @FieldDescribe("ip地址")
    @Column(length = 64, name = "xip")
    private String ip;

    public static final String idRecord_FIELDNAME = "idRecord";
    @FieldDescribe("文档id")
    @Column(length = 64, name = "xidRecord")
    private String idRecord;

    public String getReader() {
        return reader;
    }

    public void setReader(String reader) {
        this.reader = reader;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIdRecord() {
        return idRecord;
    }

    public void setIdRecord(String idRecord) {
        this.idRecord = idRecord;
    }

}
