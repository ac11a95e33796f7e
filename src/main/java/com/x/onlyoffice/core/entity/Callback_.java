/*
 * Static JPA metamodel for the Callback entity. The persistence provider fills these volatile
 * attributes so that criteria queries can refer to Callback's String fields and its Integer
 * tenantId with type checking.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Callback.class)
public class Callback_ extends SliceJpaObject_ {

	public static volatile SingularAttribute<Callback, String> id;
	public static volatile SingularAttribute<Callback, String> status;
	public static volatile SingularAttribute<Callback, String> userId;
	public static volatile SingularAttribute<Callback, String> action;
	public static volatile SingularAttribute<Callback, String> indexTxtPath;
	public static volatile SingularAttribute<Callback, String> fileId;
	public static volatile SingularAttribute<Callback, Integer> tenantId;

}
