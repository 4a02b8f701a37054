/*
 * Parser state holding a unary expression at a point where the order grammar can go on in several
 * ways: comparison, boolean, arithmetic or percent operators, an asc, desc or nulls keyword, a
 * comma, or end of input. Every lookahead handled here triggers the same reduction. The held
 * expression goes up as a multiplicative expression through the previous state's
 * visitMultiplicativeExpressionOfAny, and the lookahead is replayed on the state that comes back.
 * The reduction never looks at the symbol, so what each follower means is left to later states.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The frame holds an Expression with an unknown type argument over a plain State; reducing pops
 * just this frame.
 */
public class StateUnaryExpressionOfAny1 extends StackState<Expression<?>, State> {

    /**
     * prev is the state the expression was pushed onto, and it receives the reduced value.
     */
    public StateUnaryExpressionOfAny1(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // The raw (Expression) cast drops the wildcard type argument. It is unchecked, so nothing
        // about the expression's value type is verified here.
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        // End of input also triggers the reduction. Input that stops right after a unary
        // expression still has it raised to a multiplicative expression before the returned state
        // sees End.
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") final Token symbol) throws UnexpectedInputException {
        // The Token here is named "asc" through @Named. Like "desc" and "nulls" below, it is not
        // inspected here but passed on unchanged after the reduction.
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc") final Token symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        // Example: with a * b, once a reaches this state the Star lookahead first makes it a
        // multiplicative expression. The Star is then offered to the state that now holds a in
        // that form.
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitToken$$$$$(symbol);
    }

    @Override
    public State visitToken(@Named("nulls") final Token symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitToken(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        // A comma ends the expression the same way: the reduction runs first, then the returned
        // state gets the Comma.
        return this.<State>getPrev().visitMultiplicativeExpressionOfAny((Expression) getNode()).visitComma(symbol);
    }

    /**
     * Stack view of this frame: the single expression node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
