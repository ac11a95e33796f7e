/*
 * Maps one row of the ONLYOFFICE_RMI table, holding an ip, a port, a status and an Integer time
 * under a string id. The public getters and setters pass every read and write through static pc
 * accessors. Those accessors use the field directly when no OpenJPA StateManager is attached, and
 * otherwise notify the manager so it can load, track or store the value. The other pc methods
 * implement OpenJPA's PersistenceCapable contract and address the five fields by an index that
 * starts after the superclass's managed fields.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.CheckPersist;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

/**
 * The unique constraint combines xid with the xcreateTime, xupdateTime and xsequence columns, none
 * of which are declared in this class.
 */
@Entity
@Table(name = RMI.TABLE, uniqueConstraints = @UniqueConstraint(name = RMI.TABLE + "_DUC", columnNames = {
        "xid", "xcreateTime", "xupdateTime", "xsequence" }) )
@ContainerEntity(type = ContainerEntity.Type.custom, dumpSize = 1000, reference = ContainerEntity.Reference.strong )
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class RMI extends SliceJpaObject implements PersistenceCapable {
	
	private static final long serialVersionUID = 6998205658666782686L;

	public static final String TABLE = PersistenceProperties.RMI.table;

    // Empty, so persisting runs no extra checks or derivations for this entity.
    public void onPersist() throws Exception {

    }

    // The initializer assigns createId() to every new instance, including those built by
    // pcNewInstance, so an id exists before persist; the column holds at most 64 characters.
    @Id
    @Column(length = 64, name = "xid")
    @FieldDescribe("数据库主键,自动生成.")
    private String id = createId();

    public String getId() {
		return pcGetid(this);
	}

	public void setId(String id) {
		pcSetid(this, id);
	}

	// ip is the only field here marked allowEmpty = false; the constant is named name_FIELDNAME
	// but holds "ip".
	public static final String name_FIELDNAME = "ip";
    @FieldDescribe("ip" )
    @Column(length = 32, name = "xip")
    @CheckPersist(allowEmpty = false)
    private String ip;

    public String getIp() {
		return pcGetip(this);
	}

	public void setIp(String ip) {
		pcSetip(this, ip);
	}

    public static final String port_FIELDNAME = "port";
    @FieldDescribe("端口")
    @Column(length = 32, name = "xport")
    @CheckPersist(allowEmpty = true)
    private String port;

    public String getPort() {
		return pcGetport(this);
	}

	public void setPort( String port ) {
		pcSetport(this, port);
	}

	// time is an Integer rather than an int, so it can be null and goes through the object-field
	// StateManager calls rather than a primitive one.
	public static final String time_FIELDNAME = "time";
    @FieldDescribe("尝试次数")
    @Column(name = "xtime")
    @CheckPersist(allowEmpty = true)
    private Integer time;

    public Integer getTime() {
		return pcGettime(this);
	}

	public void setTime(Integer time) {
		pcSettime(this, time);
	}

	public static final String status_FIELDNAME = "status";
    @FieldDescribe("状态")
    @Column(length = 32, name = "xstatus")
    @CheckPersist(allowEmpty = true)
    private String status;

    public String getStatus() {
		return pcGetstatus(this);
	}

	public void setStatus(String status) {
		pcSetstatus(this, status);
	}
	
	//enhanced method

	@Override
	public int pcGetEnhancementContractVersion()
	{
		return 2;
	}

	// After the superclass clears its own fields, sets the five local fields to null;
	// pcNewInstance calls this when clear is true, which discards the id set by the initializer.
	@Override
	protected void pcClearFields()
	{
		super.pcClearFields();
		id = null;
		ip = null;
		port = null;
		status = null;
		time = null;
	}

	// Builds a blank instance for the StateManager. Because the initializer runs, id first holds a
	// fresh createId() value, which pcCopyKeyFieldsFromObjectId then replaces with the key taken
	// from oid.
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear){
		RMI result = new RMI();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	// With no object id and clear false, the new instance keeps the id created by its initializer.
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear){
		RMI result = new RMI();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	// inherit fields count
	private static int pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
	// persistence-capable superclass
	private static Class pcPCSuperclass = SliceJpaObject.class;
	// new defined field names
	private static String[] pcFieldNames = new String[] { "id", "ip", "port", "status", "time" };
	// new defined field types
	private static Class[] pcFieldTypes = new Class[] { String.class, String.class, String.class, String.class, Integer.class, };
	// new defined pc field flags
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26 };

	// Registers the field metadata with OpenJPA's PCRegistry. The block sits after the static
	// arrays, so static initialization has already filled them when it runs; moving it above them
	// would register nulls.
	static
	{
		PCRegistry.register( RMI.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RMI", new RMI() );
	}

	// Managed field count up to this class: the 5 entries of pcFieldNames plus the superclass
	// count. Adding a field means changing this number, the three arrays, every switch,
	// pcClearFields and RMI_ together, all in the order id, ip, port, status, time.
	protected static int pcGetManagedFieldCount()
	{
		return 5 + SliceJpaObject.pcGetManagedFieldCount();
	}

	// replace field from PersistenceCapable
	@Override
	public void pcReplaceField(int fieldIndex)
	{
		// Turns the absolute index into a local one. If the superclass count were 3, fieldIndex 4
		// would give 1 and load ip, while fieldIndex 2 would give -1 and go to the superclass.
		int index = fieldIndex - pcInheritedFieldCount;
		if( index < 0 )
		{
			super.pcReplaceField( fieldIndex );
			return;
		}
		switch( index )
		{
			case 0:
				id = pcStateManager.replaceStringField( this, fieldIndex );
				return;
			case 1:
				ip = pcStateManager.replaceStringField( this, fieldIndex );
				return;
			case 2:
				port = pcStateManager.replaceStringField( this, fieldIndex );
				return;
			case 3:
				status = pcStateManager.replaceStringField( this, fieldIndex );
				return;
			case 4:
				// replaceObjectField returns an Object, so the result is cast to Integer; any
				// other type would throw ClassCastException.
				time = (Integer) pcStateManager.replaceObjectField( this, fieldIndex );
				return;
		}
		// Reached only for a local index of 5 or more, which lies past this class's fields.
		throw new IllegalArgumentException();
	}

	// replace fields from PersistenceCapable
	@Override
	public void pcReplaceFields(int[] fieldIndices)
	{
		for (int i = 0; i < fieldIndices.length; i++)
		{
			pcReplaceField(fieldIndices[i]);
		}
	}

	// provide field from PersistenceCapable
	@Override
	public void pcProvideField(int fieldIndex)
	{
		// Uses the same index mapping as pcReplaceField, but sends the current value out to the
		// StateManager instead of taking one in.
		int index = fieldIndex - pcInheritedFieldCount;
		if( index < 0 )
		{
			super.pcProvideField( fieldIndex );
			return;
		}
		switch( index )
		{
			case 0:
				pcStateManager.providedStringField( this, fieldIndex, this.id );
				return;
			case 1:
				pcStateManager.providedStringField( this, fieldIndex, this.ip );
				return;
			case 2:
				pcStateManager.providedStringField( this, fieldIndex, this.port );
				return;
			case 3:
				pcStateManager.providedStringField( this, fieldIndex, this.status );
				return;
			case 4:
				pcStateManager.providedObjectField( this, fieldIndex, this.time );
				return;
		}
		throw new IllegalArgumentException();
	}

	// provide fields from PersistenceCapable
	@Override
	public void pcProvideFields(int[] fieldIndices)
	{
		for( int i = 0; i < fieldIndices.length; i++ )
		{
			pcProvideField( fieldIndices[i] );
		}
	}

	// Copies raw field values between two RMI instances without notifying any StateManager;
	// pcCopyFields checks the shared manager before it calls this.
	protected void pcCopyField(RMI sourceObject, int fieldIndex)
	{
		int index = fieldIndex - pcInheritedFieldCount;
		if( index < 0 )
		{
			super.pcCopyField( sourceObject, fieldIndex );
			return;
		}
		switch( index )
		{
			case 0:
				this.id = sourceObject.id;
				return;
			case 1:
				this.ip = sourceObject.ip;
				return;
			case 2:
				this.port = sourceObject.port;
				return;
			case 3:
				this.status = sourceObject.status;
				return;
			case 4:
				this.time = sourceObject.time;
				return;
		}
		throw new IllegalArgumentException();
	}

	// copy field from PersistenceCapable
	@Override
	public void pcCopyFields(Object source, int[] fieldnums)
	{
		RMI sourceObject = (RMI) source;
		// Both instances must share one StateManager, and it must not be null. Because the
		// mismatch check runs first, two unmanaged instances pass it and then fail with
		// IllegalStateException; a non-RMI source fails earlier, at the cast.
		if( sourceObject.pcStateManager != pcStateManager )
		{
			throw new IllegalArgumentException();
		}
		if( pcStateManager == null )
		{
			throw new IllegalStateException();
		}
		for( int i = 0; i < fieldnums.length; i++ )
		{
			pcCopyField( sourceObject, fieldnums[i] );
		}
	}

	// copy key fields to objectid from PersistenceCapable
	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
	{
		// Unsupported for this class; both overloads throw InternalException on every call.
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid)
	{
		throw new InternalException();
	}

	// copy key fields from objectid from PersistenceCapable
	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
	{
		// After the superclass copies its keys, passes the StringId's string key to the consumer
		// at id's absolute index, pcInheritedFieldCount + 0.
		super.pcCopyKeyFieldsFromObjectId( fc, oid );
		fc.storeStringField( 0 + pcInheritedFieldCount, ((StringId) oid).getId() );
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid)
	{
		super.pcCopyKeyFieldsFromObjectId( oid );
		// oid must be a StringId; any other type throws ClassCastException at the cast.
		this.id = ((StringId) oid).getId();
	}

	// new objectid instance with class parameter
	@Override
	public Object pcNewObjectIdInstance(Object oid)
	{
		// Wraps a raw String key together with the RMI class; a non-String argument throws
		// ClassCastException.
		return new StringId( RMI.class, (String) oid );
	}

	// new objectid instance without class parameter
	@Override
	public Object pcNewObjectIdInstance()
	{
		return new StringId( RMI.class, this.id );
	}

	// Shared by all the getters. With no StateManager the field is returned directly; otherwise
	// accessingField is called first with the absolute index, so the manager can load the value
	// before it is read.
	private static final String pcGetid(RMI objectName)
	{
		if( objectName.pcStateManager == null )
		{
			return objectName.id;
		}
		objectName.pcStateManager.accessingField( pcInheritedFieldCount + 0 );
		return objectName.id;
	}

	// With a StateManager attached, the field is not assigned here; the old and new values go to
	// settingStringField, which is left to store the change.
	private static final void pcSetid(RMI objectName, String val)
	{
		if( objectName.pcStateManager == null )
		{
			objectName.id = val;
			return;
		}
		objectName.pcStateManager.settingStringField( objectName, pcInheritedFieldCount + 0, objectName.id, val, 0 );
	}

	private static final String pcGetip(RMI objectName)
	{
		if( objectName.pcStateManager == null )
		{
			return objectName.ip;
		}
		objectName.pcStateManager.accessingField( pcInheritedFieldCount + 1 );
		return objectName.ip;
	}

	private static final void pcSetip(RMI objectName, String val)
	{
		if( objectName.pcStateManager == null )
		{
			objectName.ip = val;
			return;
		}
		objectName.pcStateManager.settingStringField( objectName, pcInheritedFieldCount + 1, objectName.ip, val, 0 );
	}

	private static final String pcGetport(RMI objectName)
	{
		if( objectName.pcStateManager == null )
		{
			return objectName.port;
		}
		objectName.pcStateManager.accessingField( pcInheritedFieldCount + 2 );
		return objectName.port;
	}

	private static final void pcSetport(RMI objectName, String val)
	{
		if( objectName.pcStateManager == null )
		{
			objectName.port = val;
			return;
		}
		objectName.pcStateManager.settingStringField( objectName, pcInheritedFieldCount + 2, objectName.port, val, 0 );
	}

	private static final String pcGetstatus(RMI objectName)
	{
		if( objectName.pcStateManager == null )
		{
			return objectName.status;
		}
		objectName.pcStateManager.accessingField( pcInheritedFieldCount + 3 );
		return objectName.status;
	}

	private static final void pcSetstatus(RMI objectName, String val)
	{
		if( objectName.pcStateManager == null )
		{
			objectName.status = val;
			return;
		}
		objectName.pcStateManager.settingStringField( objectName, pcInheritedFieldCount + 3, objectName.status, val, 0 );
	}

	private static final Integer pcGettime(RMI objectName)
	{
		if( objectName.pcStateManager == null )
		{
			return objectName.time;
		}
		objectName.pcStateManager.accessingField( pcInheritedFieldCount + 4 );
		return objectName.time;
	}

	// Uses settingObjectField because time is an Integer; the index pcInheritedFieldCount + 4 must
	// match case 4 in each switch.
	private static final void pcSettime(RMI objectName, Integer val)
	{
		if( objectName.pcStateManager == null )
		{
			objectName.time = val;
			return;
		}
		objectName.pcStateManager.settingObjectField( objectName, pcInheritedFieldCount + 4, objectName.time, val, 0 );
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The serializing flag is read before defaultWriteObject, and detached state is cleared
		// only after the write, so the written stream still carries that state.
		boolean serializing = pcSerializing ();
		out.defaultWriteObject ();
		if( serializing )
		{
			pcSetDetachedState( null );
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Marks the instance as deserialized before its fields are read back.
		pcSetDetachedState( DESERIALIZED );
		in.defaultReadObject ();
	}
	
}
