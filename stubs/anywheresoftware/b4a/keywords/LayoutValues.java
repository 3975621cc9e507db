// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): the device's scale and size.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public float Scale;
    public int Width, Height;
}
