/*
 * Parser state for a left parenthesis shifted just after a Token, in the parser that builds order
 * expressions. Each visit method takes the next shifted or reduced symbol and returns a new state
 * that holds that symbol and keeps this state as its prev, so the prev links form the parse stack.
 * The factory from the constructor passes unchanged to every successor, and stack() reads the
 * Token and the parenthesis back from that chain. Unlike StateLPar165, StateLPar167 and
 * StateLPar17, it overrides neither visitRPar nor the list visits.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The node is the LPar, and prev is the state holding the Token shifted just before it; stack()
 * depends on that shape.
 */
public class StateLPar164 extends StackState<LPar, StackState<Token, ? extends State>> {

    public StateLPar164(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A complete expression after the parenthesis moves to StateExpressionOfAny82, with this
        // state as its prev so that a later reduction can pop back to here.
        return new StateExpressionOfAny82(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        // The successors differ only in which state class receives the symbol; that class encodes
        // the grammar position, so swapping two of them changes what the parser accepts next.
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Not and Minus are prefix symbols: each is shifted into its own state (StateNot4,
        // StateMinus5), and the operand that follows is parsed from there.
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A second left parenthesis nests: it is shifted into StateLPar5, and parsing inside it
        // starts from that state.
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The five Token visits are told apart by the @Named value on the parameter (count, sum,
        // avg, min, max), and each leads to its own state.
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal values are shifted as leaf symbols, one state class per literal type.
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Returns the symbols this state covers, oldest first: the token, then the left parenthesis.
     * The cast holds only while the constructor's prev type is kept.
     */
    public List<Object> stack() {
        // Only one prev link is read; its node is the Token just under the parenthesis.
        StackState<Token, ? extends State> tokenState = (StackState<Token, ? extends State>) getPrev();

        return Arrays.asList(
                tokenState.getNode(),
                getNode()
        );
    }
}
