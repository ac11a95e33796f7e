/*
 * Static JPA metamodel for Template, exposing id, name, fileProperty, fileCreator and fileType as
 * String attributes and tenantId as an Integer for Criteria queries; the JPA provider populates
 * these volatile fields.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Template.class)
public class Template_ extends SliceJpaObject_ {
    public static volatile SingularAttribute<Template, String> id;
    public static volatile SingularAttribute<Template, String> fileProperty;
    public static volatile SingularAttribute<Template, String> fileCreator;
    public static volatile SingularAttribute<Template, String> fileType;
    public static volatile SingularAttribute<Template, Integer> tenantId;
    public static volatile SingularAttribute<Template, String> name;
}
