// Stand-in for the platform's metamodel of SliceJpaObject.
package com.x.base.core.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SliceJpaObject.class)
public class SliceJpaObject_ {
	public static volatile SingularAttribute<SliceJpaObject, Date> createTime;
	public static volatile SingularAttribute<SliceJpaObject, Date> updateTime;
	public static volatile SingularAttribute<SliceJpaObject, String> sequence;
}
