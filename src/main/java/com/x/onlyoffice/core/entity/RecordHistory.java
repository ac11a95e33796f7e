/*
 * Maps one history entry for a record to a database table, holding the creating user, the record's
 * id and a version number. A new instance gets its primary key from createId() as soon as it is
 * constructed, and the table name comes from the shared persistence properties. The string
 * field-name constants and the RecordHistory_ metamodel let queries name these fields.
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

@Entity
@ContainerEntity(dumpSize = 1000, reference = ContainerEntity.Reference.strong, type = ContainerEntity.Type.custom)
@Table(name = RecordHistory.TABLE, uniqueConstraints = {
        @UniqueConstraint(name = RecordHistory.TABLE + "_DUC", columnNames = { "xid",
                "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class RecordHistory extends SliceJpaObject {

    private static final long serialVersionUID = -4003675035574552290L;
    public static final String TABLE = PersistenceProperties.RecordHistory.table;

    // Does nothing, so nothing is derived or defaulted here, and callers must set user, idRecord
    // and version themselves.
    public void onPersist() throws Exception {
    }

    // Filled by createId() when the object is built, so a new entity has a key before any setter
    // is called; setId can replace it.
    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = 64, name = "xid")
    private String id = createId();

    // With allowEmpty false, the creator is a required value for the persist check.
    @FieldDescribe("创建者")
    @Column(length = 128, name = "xuser")
    @CheckPersist(allowEmpty = false)
    private String user;

    @FieldDescribe("文档id")
    @Column(length = 64, name = "xidRecord")
    private String idRecord;

    // Kept as Integer, so the version may stay null until it is set.
    @FieldDescribe("版本号")
    @Column(name = "xversion")
    private Integer version;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getIdRecord() {
        return idRecord;
    }

    public void setIdRecord(String idRecord) {
        this.idRecord = idRecord;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    // These must match the Java field names above, because queries use them to refer to the fields
    // by name.
    public static final String user_FIELDNAME = "user";
    public static final String idRecord_FIELDNAME = "idRecord";
    public static final String version_FIELDNAME = "version";
}
