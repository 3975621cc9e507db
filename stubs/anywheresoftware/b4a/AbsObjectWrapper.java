// Stand-in for the B4A runtime (anywheresoftware.b4a): base of the wrappers that B4A code passes around.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper w, Object o) {
        ((AbsObjectWrapper<Object>) w).setObject(o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o);
        return w;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
