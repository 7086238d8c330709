// Stand-in for kotlin's AbstractMap (renamed): hands on to java.util.AbstractMap.
package d3;

public abstract class g extends java.util.AbstractMap<Object, Object> {
}
