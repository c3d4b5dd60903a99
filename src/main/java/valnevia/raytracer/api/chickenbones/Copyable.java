package valnevia.raytracer.api.chickenbones;

/**
 * Objects that can produce a copy of themselves.
 */
public interface Copyable<T>
{
    /**
     * Returns a copy typed as T; the interface does not say how deep the copy goes.
     */
    public T copy();
}
