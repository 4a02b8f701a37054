/*
 * Holds a Long awaiting its lookahead. On a closing parenthesis, a dot or a comma, it wraps the
 * Long through factory.is and hands the result to the previous state, then replays that same
 * symbol on the state returned. Unlike StateLong3 it also accepts Comma, but it has none of the
 * operator lookaheads.
 */
package foundation.jpa.querydsl.group;

public class StateLong34 extends StackState<java.lang.Long, State> {
    public StateLong34(GroupFactory factory, java.lang.Long node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(foundation.rpg.common.symbols.RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitDot(foundation.rpg.common.symbols.Dot symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    @Override
    public State visitComma(foundation.rpg.common.symbols.Comma symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    public java.util.List<java.lang.Object> stack() {
        return java.util.Arrays.asList(getNode());
    }
}
