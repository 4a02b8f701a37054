/*
 * Holds the parser state after a left expression, an ExclEqual operator and an additive right
 * expression have been pushed. Here the symbols that end the comparison are End, a token annotated
 * as "as", Or, And and Comma. Each of them reduces the three entries into one expression built by
 * the factory, pushes it through the state beneath the left operand, and then replays the same
 * symbol. Plus and Minus shift into StatePlus4 and StateMinus58, not the states other comparison
 * holders use, so what happens after the sum continues follows this context.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generics fix the stack layout: the right Expression is here, prev is the ExclEqual symbol's
 * entry, and prev.prev is the left Expression's entry.
 */
public class StateAdditiveExpressionOfAny11 extends
        StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny11(SelectRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        // End is replayed after the reduction, so the state returned by
        // visitRelationalExpressionOfAny decides how input finishes.
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        // The token is annotated as "as". Seeing it closes the comparison first, so for a != b
        // followed by that token, the completed a != b is in place before the token is handled.
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        // Comma reduces just as End and the "as" token do. The finished comparison is pushed
        // first, then Comma is replayed on the state that follows.
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // For a != b + c, the Plus after b is shifted into StatePlus4, so the comparison later
        // takes the whole sum as its right side.
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus58(getFactory(), symbol, this);
    }

    /**
     * Returns the three nodes in stack order, for example [left, ExclEqual symbol, right], as a
     * fixed-size list from Arrays.asList.
     */
    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        return Arrays.asList(add.getNode(), operator.getNode(), getNode());
    }
}
