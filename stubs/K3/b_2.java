// Stand-in for kotlinx-coroutines' select clause OnTimeout (renamed), as a type only.
package K3;

public class b_2 {
}
