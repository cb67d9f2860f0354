/*
 * Subtype of FunctionMember that adds no members of its own.
 */
package app.reflect;

public interface FunctionWithAccessors extends FunctionMember {
}
