// Stand-in for the platform's entity base class: the members that this module calls, and the
// platform's check of required fields on save.
package com.x.base.core.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import com.x.base.core.entity.annotation.CheckPersist;

@MappedSuperclass
public abstract class SliceJpaObject implements Serializable {

	private static final long serialVersionUID = 1L;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "xcreateTime")
	private Date createTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "xupdateTime")
	private Date updateTime;

	@Column(length = 48, name = "xsequence")
	private String sequence;

	public abstract String getId();

	public abstract void setId(String id);

	public abstract void onPersist() throws Exception;

	public static String createId() {
		return UUID.randomUUID().toString();
	}

	// Refuses a save while a field marked @CheckPersist(allowEmpty = false) is null or empty.
	@PrePersist
	@PreUpdate
	public void checkPersist() throws Exception {
		for (Class<?> cls = this.getClass(); cls != null; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				CheckPersist check = field.getAnnotation(CheckPersist.class);
				if ((null != check) && !check.allowEmpty()) {
					field.setAccessible(true);
					Object value = field.get(this);
					if ((null == value) || value.toString().isEmpty()) {
						throw new IllegalStateException(
								cls.getName() + "." + field.getName() + " is empty, it can not be persisted.");
					}
				}
			}
		}
		this.onPersist();
	}
}
