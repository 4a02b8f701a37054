/*
 * Handles the parser state after the closing parenthesis of an in-list. From bottom to top, the
 * stack holds Expression, In, LPar, a List of Expressions and RPar. When Or, And or When follows,
 * each visit method walks the five frames through the prev links and has the OrderRules factory
 * build one node from them in that order. It passes the node to the state below the leading
 * Expression through visitRelationalExpressionOfAny. The same lookahead is then passed to the
 * state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic parameters encode the five-frame stack shape this state depends on, so each
 * getPrev below is typed without a cast.
 */
public class StateRPar30 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>>> {
    public StateRPar30(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Five frames are read from the top down, from the expression list to the left operand,
        // ending at the state that came before that operand.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> list = getPrev();
        StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lpar = list.getPrev();
        StackState<In,StackState<Expression<?>,? extends State>> in = lpar.getPrev();
        StackState<Expression<?>,? extends State> expression = in.getPrev();
        State beforeExpression = expression.getPrev();
        // For input like x in a list holding a and b, followed by And, the factory gets x, In,
        // LPar, that list and RPar in that order. The built node goes to beforeExpression as a
        // relational expression, and the returned state then handles the And.
        return beforeExpression.visitRelationalExpressionOfAny(getFactory().is(expression.getNode(),in.getNode(),lpar.getNode(),list.getNode(),getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> list = getPrev();
        StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lpar = list.getPrev();
        StackState<In,StackState<Expression<?>,? extends State>> in = lpar.getPrev();
        StackState<Expression<?>,? extends State> expression = in.getPrev();
        State beforeExpression = expression.getPrev();
        return beforeExpression.visitRelationalExpressionOfAny(getFactory().is(expression.getNode(),in.getNode(),lpar.getNode(),list.getNode(),getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> list = getPrev();
        StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lpar = list.getPrev();
        StackState<In,StackState<Expression<?>,? extends State>> in = lpar.getPrev();
        StackState<Expression<?>,? extends State> expression = in.getPrev();
        State beforeExpression = expression.getPrev();
        return beforeExpression.visitRelationalExpressionOfAny(getFactory().is(expression.getNode(),in.getNode(),lpar.getNode(),list.getNode(),getNode())).visitAnd(symbol);
    }

    /**
     * Returns the five frames from bottom to top, in the same order passed to the factory, without
     * reducing.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> list = getPrev();
        StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lpar = list.getPrev();
        StackState<In,StackState<Expression<?>,? extends State>> in = lpar.getPrev();
        StackState<Expression<?>,? extends State> expression = in.getPrev();
        return Arrays.asList(expression.getNode(),in.getNode(),lpar.getNode(),list.getNode(),getNode());
    }
}
