/*
 * Empty abstract base type that BinderMapperHolder's static mapper field is declared as.
 */
package app.binding2;

public abstract class BinderMapper {
}
