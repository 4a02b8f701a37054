// Stand-in for the parser runtime, which is not available here: the base of the parser states.
package foundation.rpg.parser;

import java.util.Collections;
import java.util.List;

public class StateBase<R> {

    /** Rejects a symbol, naming it and what stands on the parse stack before it. */
    public StateBase<R> error(Object symbol) throws UnexpectedInputException {
        throw new UnexpectedInputException("Unexpected " + symbol + " after " + stack());
    }

    public boolean accepted() {
        return false;
    }

    public R result() {
        throw new IllegalStateException("The input is not accepted yet");
    }

    /** The symbols this state holds on the parse stack. */
    public List<Object> stack() {
        return Collections.emptyList();
    }
}
