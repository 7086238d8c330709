// Stand-in for kotlin's AbstractCollection (renamed): hands on to java.util.AbstractCollection.
package d3;

public abstract class a_2 extends java.util.AbstractCollection<Object> {
}
