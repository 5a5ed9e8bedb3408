/*
 * An empty final class with no members, so it holds no state and runs nothing.
 */
package app.factory;

public final class ServiceImplB {
}
