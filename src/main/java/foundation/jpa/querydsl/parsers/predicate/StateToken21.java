/*
 * A parser state that stores a Token above a state holding an Expression, along with the
 * QueryRules factory shared by the whole chain. Each visit method answers one symbol kind by
 * constructing the successor from the same factory, the symbol and this state as predecessor.
 * States thus form a linked stack that extends by one link per call, and no existing link is
 * altered. stack() returns the pair of nodes in this link.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Token is this state's node type. The second type argument restricts the predecessor to a state
 * whose node is an Expression, which stack() relies on when it calls getPrev().
 */
public class StateToken21 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

    /**
     * Every override creates a new successor that wraps the symbol, reuses getFactory() and points
     * back to this. This state stays untouched, so it is still reachable through the successor's
     * predecessor link.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny228(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus157(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny131(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar194(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier136(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject131(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble131(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong131(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString131(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue131(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse131(getFactory(), symbol, this);
    }

    /**
     * prev must hold an Expression, which the generic bound checks during compilation. The factory
     * given here is shared with every successor built from this state.
     */
    public StateToken21(QueryRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    // Nodes on the parser stack belonging to this state, oldest first.
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = getPrev();
        // Arrays.asList gives a fixed-size list with exactly two elements: first the predecessor's
        // Expression, then this Token.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
