/*
 * Parser state that holds an Expression<?> node where a comparison, End, a logical or arithmetic
 * operator, or the "%" token may follow; Dot is not among its handlers. Unlike the True states,
 * its reduction calls no factory rule. The node itself is passed to the previous state's
 * visitMultiplicativeExpressionOfAny, and the incoming symbol is then visited on the state that
 * returns. The expression is therefore treated as a multiplicative expression before any operator,
 * or the end of input, is acted on.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Inherits the node, the QueryRules factory and the previous state from StackState. The previous
 * state receives the node on every reduction.
 */
public class StateUnaryExpressionOfAny1 extends StackState<Expression<?>, State> {
    public StateUnaryExpressionOfAny1(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The previous state is taken first because this state's node is being handed down.
        // Parsing continues from the state beneath.
        State prev = getPrev();
        // The raw cast drops the wildcard so the node fits visitMultiplicativeExpressionOfAny. It
        // converts nothing, and the same object is passed on.
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // End of input reduces like any operator. The node is therefore handed down before the
        // lower state handles End.
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Example: with x on top and Star next, x is first given to the previous state as a
        // multiplicative expression. Star is then handled by the returned state, which has that
        // expression beneath it.
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        // The "%" token arrives as a Token selected by @Named. It is forwarded after the same
        // reduction as Star and Sl.
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitToken(symbol);
    }

    /**
     * Returns a fixed-size list that holds only this state's Expression node. The cast keeps the
     * element type Object.
     */
    public List<Object> stack() {
        return Arrays.asList((Object) getNode());
    }
}
