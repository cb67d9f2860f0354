/*
 * Joins PropertyAccessor and PropertyBase and adds no members of its own.
 */
package app.reflect;

public interface PropertyMember extends PropertyAccessor, PropertyBase {
}
