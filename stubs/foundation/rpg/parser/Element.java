// Stand-in for the parser runtime, which is not available here: one lexed element, which hands
// its symbol to the matching visit method of a state.
package foundation.rpg.parser;

public interface Element<S> {

    S accept(S state) throws UnexpectedInputException;
}
