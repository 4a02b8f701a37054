/*
 * A parse state for an expression, an ExclEqual symbol and an additive right operand at the top of
 * the stack. On Else, When, Or or And, it reduces those three through the factory's is rule into a
 * relational expression. It gives that expression to the state below them and forwards the same
 * lookahead to the state that call yields. Plus and Minus push StatePlus42 or StateMinus281 on top
 * of this state, so arithmetic on the right is read first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny151 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny151(SelectRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitElse(Else _symbol) throws UnexpectedInputException {
            // Stepping down from this state gives _s1 (the ExclEqual), then _s0 (the left
            // operand), then _s, which receives the reduced node.
            StackState<ExclEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            // For example, nodes h, x and k become is(h, x, k). Else is re-dispatched on the
            // returned state, not consumed by this reduce.
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitElse(_symbol);
    }
    

    public State visitWhen(When _symbol) throws UnexpectedInputException {
            StackState<ExclEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitWhen(_symbol);
    }
    

    /**
     * Or triggers the same reduce, so the inequality is complete before the state below handles
     * the Or.
     */
    public State visitOr(Or _symbol) throws UnexpectedInputException {
            StackState<ExclEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitOr(_symbol);
    }
    

    public State visitAnd(And _symbol) throws UnexpectedInputException {
            StackState<ExclEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitAnd(_symbol);
    }
    

    public State visitPlus(Plus _symbol) {
        return new StatePlus42(getFactory(), _symbol, this);
    }
        
    public State visitMinus(Minus _symbol) {
        // The Minus is pushed with this as its predecessor, so the right operand can be extended
        // before the comparison is reduced.
        return new StateMinus281(getFactory(), _symbol, this);
    }
    

    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
        StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
        // The three nodes are listed bottom to top, which is the order they are passed to is.
        return Arrays.asList((Object) (_s0.getNode()), (Object) (_s1.getNode()), (Object) (getNode()));
    }
}
