/*
 * State for an Identifier that reduces on RPar, Dot or Comma: it turns the identifier into an
 * object with getFactory().is, hands it to prev.visitObject, and replays the lookahead on the
 * resulting state. LPar shifts into StateLPar59. No arithmetic or logical operator is overridden,
 * so those go to the inherited visit methods.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier36 extends StackState<Identifier, State> {
    public StateIdentifier36(GroupFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar59(getFactory(), symbol, this);
    }

    /**
     * Returns only the identifier held here.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
