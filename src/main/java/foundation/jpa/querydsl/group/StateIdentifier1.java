/*
 * Parser state holding an Identifier just shifted on top of prev. On End, Plus, Minus, Star, Sl,
 * the "%" token, Dot or Comma it reduces: getFactory().is turns the identifier into an object,
 * prev takes that object through visitObject, and the same lookahead is then replayed on the state
 * that call returns. An LPar is shifted instead, which leaves the identifier on the stack beneath
 * the new state. Any other symbol goes to the inherited visit method.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier1 extends StackState<Identifier, State> {
    public StateIdentifier1(GroupFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The End symbol is not consumed by the reduction. It is handed unchanged to the state that
     * prev moves to, and that state decides what End means there.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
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

    /**
     * No reduction here: this state becomes the prev of StateLPar4, so the identifier can still be
     * reached through getNode() when that state later reduces.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar4(getFactory(), symbol, this);
    }

    /**
     * Returns only the identifier, because nodes further down belong to the states along the prev
     * chain.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
