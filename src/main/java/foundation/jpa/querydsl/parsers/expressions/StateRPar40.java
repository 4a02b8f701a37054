/*
 * Represents the parser state after the ")" that closes a list, with expression, In, "(",
 * expression list and ")" on the stack, and reduces those five entries to a relational expression.
 * Each visit method walks four getPrev() links down to the leading expression and passes the five
 * nodes in source order to SelectRules.is. It hands the result to the state below that expression
 * through visitRelationalExpressionOfAny, then replays the lookahead on the returned state. Only
 * ")", Or and And are reduced on here; other tokens go to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters spell out all five stack layers, so each getPrev() in the chain
 * yields the exact type of the next layer.
 */
public class StateRPar40 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>>> {

    /**
     * Create the new state
     *
     * @param factory is the factory
     * @param node    is the node
     * @param prev    is the previous state
     */
    public StateRPar40(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * For "x in (a, b)" followed by ")", the membership test is reduced first and the ")" is then
     * replayed to close an enclosing group.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>>  expressionList = getPrev();
        StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>  lpar = expressionList.getPrev();
        StackState<In,StackState<Expression<?>, ? extends State>>  in = lpar.getPrev();
        StackState<Expression<?>, ? extends State> expression = in.getPrev();
        // restored is the state below the left-hand expression; the five popped entries are
        // replaced by a single relational expression in that context.
        var restored = expression.getPrev();
        return restored.visitRelationalExpressionOfAny(getFactory().is(expression.getNode(),in.getNode(),lpar.getNode(),expressionList.getNode(),this.getNode()))
                .visitRPar(symbol);
    }

    /**
     * As with ")", the Or token is not consumed by the reduction and must be forwarded to the
     * state returned by visitRelationalExpressionOfAny.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>>  expressionList = getPrev();
        StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>  lpar = expressionList.getPrev();
        StackState<In,StackState<Expression<?>, ? extends State>>  in = lpar.getPrev();
        StackState<Expression<?>, ? extends State> expression = in.getPrev();
        var restored = expression.getPrev();
        return restored.visitRelationalExpressionOfAny(getFactory().is(expression.getNode(),in.getNode(),lpar.getNode(),expressionList.getNode(),this.getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>>  expressionList = getPrev();
        StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>  lpar = expressionList.getPrev();
        StackState<In,StackState<Expression<?>, ? extends State>>  in = lpar.getPrev();
        StackState<Expression<?>, ? extends State> expression = in.getPrev();
        var restored = expression.getPrev();
        return restored.visitRelationalExpressionOfAny(getFactory().is(expression.getNode(),in.getNode(),lpar.getNode(),expressionList.getNode(),this.getNode()))
                .visitAnd(symbol);
    }

    /**
     * Returns the five nodes bottom first, the same order used for the factory call, without
     * popping them.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>>  expressionList = getPrev();
        StackState<LPar, StackState<In,StackState<Expression<?>, ? extends State>>>  lpar = expressionList.getPrev();
        StackState<In,StackState<Expression<?>, ? extends State>>  in = lpar.getPrev();
        StackState<Expression<?>, ? extends State> expression = in.getPrev();
        return Arrays.asList(expression.getNode(),in.getNode(),lpar.getNode(),expressionList.getNode(),this.getNode());
    }
}
