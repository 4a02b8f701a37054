/*
 * A parse state whose top three stack entries are an expression, an Equal symbol and an additive
 * expression. It reduces on the lookaheads Else, When, Or and And: the factory's is rule builds a
 * relational expression, the state below the left operand takes it, and the same lookahead is
 * replayed on the result. Plus and Minus shift into StatePlus42 and StateMinus281, so the right
 * operand is extended before that reduce happens.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny150 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny150(SelectRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitElse(Else _symbol) throws UnexpectedInputException {
            // _s1 is the Equal entry, _s0 the left operand, and _s the state from before the left
            // operand was pushed.
            StackState<Equal, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            // For example, with nodes u, q and v, is(u, q, v) is handed to _s. Else is then
            // visited on the state _s returns, so the reduce consumes no input.
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitElse(_symbol);
    }
    

    /**
     * When reduces in the same way as Else and is passed on unchanged.
     */
    public State visitWhen(When _symbol) throws UnexpectedInputException {
            StackState<Equal, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitWhen(_symbol);
    }
    

    public State visitOr(Or _symbol) throws UnexpectedInputException {
            StackState<Equal, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitOr(_symbol);
    }
    

    public State visitAnd(And _symbol) throws UnexpectedInputException {
            StackState<Equal, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitAnd(_symbol);
    }
    

    public State visitPlus(Plus _symbol) {
        // This is a shift: this state becomes the predecessor of the new state, so the right
        // operand stays on the stack.
        return new StatePlus42(getFactory(), _symbol, this);
    }
        
    public State visitMinus(Minus _symbol) {
        return new StateMinus281(getFactory(), _symbol, this);
    }
    

    public List<Object> stack() {
        StackState<Equal, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
        StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
        // The nodes are listed bottom to top, matching the argument order of is.
        return Arrays.asList((Object) (_s0.getNode()), (Object) (_s1.getNode()), (Object) (getNode()));
    }
}
