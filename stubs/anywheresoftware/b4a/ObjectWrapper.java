// Stand-in for the B4A runtime (anywheresoftware.b4a): the interface of objects that wrap another one.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
