package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Criteria-query attributes for RMI, set by the JPA provider; names must match RMI's fields.
 */
@StaticMetamodel(RMI.class)
public class RMI_ extends SliceJpaObject_ {

	public static volatile SingularAttribute<RMI, String> id;
	public static volatile SingularAttribute<RMI, String> ip;
	public static volatile SingularAttribute<RMI, String> port;
	public static volatile SingularAttribute<RMI, String> status;
	public static volatile SingularAttribute<RMI, Integer> time;

}
