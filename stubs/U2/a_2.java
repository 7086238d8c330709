// Stand-in for a member-less entry point of Hilt's singleton component (renamed).
package U2;

public interface a_2 {
}
