/*
 * Parser state holding a plain object node with an arbitrary state beneath it. A Dot is shifted so
 * the object can be continued by what follows the dot. End, Plus, Minus, Star, Sl, the % token and
 * Comma each end it. In those cases the node goes through the factory's one-argument is to
 * visitAtomicExpression on the previous state, and the same symbol is replayed on the state that
 * returns.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

public class StateObject1 extends StackState<Object, State> {
    public StateObject1(GroupFactory factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        var prev = getPrev();
        // Replaying matters because the state reached after the atomic expression may itself
        // reduce further before End is acted on.
        return prev.visitAtomicExpression(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        var prev = getPrev();
        // Star reduces here rather than shifting because the operator applies to the finished
        // atomic expression. For a * b the object a is wrapped first, and Star is then handled by
        // the returned state.
        return prev.visitAtomicExpression(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) {
        // Example: for a.b the Dot arrives while a is on top, so a stays unreduced and StateDot1
        // is pushed above it.
        return new StateDot1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
