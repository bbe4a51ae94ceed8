// Stand-in for the image-mark view library ab.umimagemarklib (not served by any registry): only the members this project calls.
package ab.umimagemarklib;

public abstract class Mark {
    public enum Shape { RECT }
}
