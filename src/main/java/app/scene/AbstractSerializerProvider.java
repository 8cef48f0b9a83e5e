/*
 * Empty abstract base that gives subclasses the SerializerProvider type without adding any
 * behaviour.
 */
package app.scene;

public abstract class AbstractSerializerProvider implements SerializerProvider
{
}
