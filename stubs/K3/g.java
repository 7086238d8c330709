// Stand-in for kotlinx-coroutines' SelectInstance (renamed): the clause side of a select.
package K3;

public interface g {
    /** selectInRegistrationPhase: the clause is selected at once with the given result. */
    void e(Object internalResult);

    /** trySelect: the clause is selected with the given result; here it always takes it. */
    default boolean h(b_2 clause, Object result) {
        e(result);
        return true;
    }
}
