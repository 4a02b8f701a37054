/*
 * Parser state for an expression that has just been built from multiplication-level terms, with
 * the state beneath it on the stack. Comparison, logical, additive and End symbols reduce that
 * expression: the node is handed to the previous state as an additive expression, and the same
 * symbol is then replayed on whatever state that returns. A star, a slash or a "%" token instead
 * shifts a new state that keeps this one as its predecessor, so the product can continue. Symbols
 * that are not overridden here go to the inherited handling.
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
 * A completed multiplicative expression at the start of the text. A multiplicative operator (*, /
 * or %) shifts to continue the product; any other lookahead reduces it to an additive expression
 * in the previous state and replays the symbol there.
 */
public class StateMultiplicativeExpressionOfAny1 extends StackState<Expression<?>, State> {

    /**
     * The node is the finished expression, and prev is the state that was current before it was
     * pushed. Both are only read back through getNode and getPrev.
     */
    public StateMultiplicativeExpressionOfAny1(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Reduce first and then dispatch the lookahead to the returned state, not to this one. In
        // "a * b = c", the "=" arrives here, a*b becomes the left operand in prev's successor, and
        // that state handles "=".
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // End also reduces before it is replayed, so a product at the end of the input still
        // becomes an additive expression before the input is closed.
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // Reducing on "+" rather than shifting gives multiplication the tighter binding: "a * b +
        // c" groups as (a*b) + c.
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // Passing this as the new state's prev keeps the left operand reachable for the later
        // reduction.
        return new StateStar1(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        // The modulo sign arrives as a generic Token bound by the "%" name rather than as its own
        // symbol class.
        return new StateToken1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Reports this state's only stacked value, the expression node, as a one-element list.
        return Arrays.asList(new Object[]{getNode()});
    }
}
