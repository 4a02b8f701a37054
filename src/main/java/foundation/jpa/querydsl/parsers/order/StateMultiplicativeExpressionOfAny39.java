/*
 * Parser state reached once a right operand follows "expression -", holding the top three entries
 * of the parse stack as a chain of StackState links: the left expression, the Minus token, and the
 * right operand in this object. On a comparison, logical, When, Plus or Minus lookahead, it
 * combines the three entries into one node through the OrderRules factory. It passes that node to
 * the state below the left operand, then sends the same lookahead to whatever state comes back.
 * Star, Sl and the "%" token instead push a new state on top, so those operators bind tighter than
 * the subtraction. stack() exposes the three held nodes without changing anything.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic parameter fixes the stack shape below this state: getPrev() yields a Minus
 * entry, and that entry's getPrev() yields an Expression entry, so the reductions walk three
 * levels without casts.
 */
public class StateMultiplicativeExpressionOfAny39 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    /**
     * node is the right operand just completed; prev must be the Minus entry that sits directly on
     * top of the left operand's entry.
     */
    public StateMultiplicativeExpressionOfAny39(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    // Reduce "expression - expression" to an additive expression, then pass the lookahead on.

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Pop order: prev is the Minus entry, rest is the left operand, and rest2 is the state
        // that was active before the left operand was pushed; rest2 is the one that receives the
        // combined node.
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        // The factory gets left operand, operator token and right operand in source order. The
        // returned state then sees the Equal itself, which may cause further reductions before it
        // is finally consumed.
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * When is treated like the comparison symbols: the subtraction is finished first, and the When
     * token is then offered to the returned state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Even low-precedence lookaheads such as Or close the arithmetic first, so in "a - b or x" the
     * node for a - b exists before the state below handles Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus reduces here as well: in "a - b + c" the subtraction is completed before Plus is seen
     * again, giving (a - b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * For "a - b - c", the second Minus arrives while b is on top. a - b is reduced first and the
     * Minus is re-sent to the new state, so the result groups as (a - b) - c and subtraction stays
     * left-associative.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
    }

    // Multiplicative operators shift onto the stack.

    @Override
    public State visitStar(Star symbol) {
        // Pushing instead of reducing makes "a - b * c" group as a - (b * c): this object, still
        // holding b, becomes the entry beneath the Star state, so b is not used up by the
        // subtraction.
        return new StateStar2(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        // Sl is pushed the same way into its own state, again with this object as the entry
        // beneath it.
        return new StateSl2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$2(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes this state owns, deepest first: left operand, minus token, right operand.
     */
    public List<Object> stack() {
        // Reads the same three links the reductions use but pops nothing. Arrays.asList returns a
        // fixed-size list, so callers cannot add or remove entries.
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        return Arrays.asList(rest.getNode(), prev.getNode(), getNode());
    }
}
