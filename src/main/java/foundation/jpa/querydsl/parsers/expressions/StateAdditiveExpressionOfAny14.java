/*
 * A parse state in which an expression, an Lt symbol and a freshly read additive expression form
 * the top of the stack. When the next symbol is End, an as token, Or, And or Comma, the three
 * entries are collapsed with the factory's is rule into a relational expression. That expression
 * goes to the state below the left operand, and the same symbol is then visited on the state this
 * yields. Plus and Minus push a new state on top, so the right operand can still grow before the
 * comparison is made.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny14 extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny14(SelectRules factory, Expression<?> node, StackState<Lt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitEnd(End _symbol) throws UnexpectedInputException {
            // _s1 is the Lt entry and _s0 the left operand; _s is reached by a third step down and
            // receives the reduced value.
            StackState<Lt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            // For example, nodes p, l and q give is(p, l, q). Because End is re-dispatched on the
            // returned state, that state decides whether input may end there.
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitEnd(_symbol);
    }
    

    public State visitToken(@Named("as") Token _symbol) throws UnexpectedInputException {
            StackState<Lt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitToken(_symbol);
    }
    

    /**
     * Or ends the comparison like End does: the three entries are reduced first, and the Or is
     * handled by the state the reduce leads to.
     */
    public State visitOr(Or _symbol) throws UnexpectedInputException {
            StackState<Lt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitOr(_symbol);
    }
    

    public State visitAnd(And _symbol) throws UnexpectedInputException {
            StackState<Lt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitAnd(_symbol);
    }
    

    public State visitComma(Comma _symbol) throws UnexpectedInputException {
            StackState<Lt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitComma(_symbol);
    }
    

    public State visitPlus(Plus _symbol) {
        // The symbol is pushed above this state, and the reduce of the right operand is left for a
        // later state.
        return new StatePlus4(getFactory(), _symbol, this);
    }
        
    public State visitMinus(Minus _symbol) {
        return new StateMinus58(getFactory(), _symbol, this);
    }
    

    public List<Object> stack() {
        StackState<Lt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
        StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
        // The three nodes are returned bottom first, which matches the argument order of is.
        return Arrays.asList((Object) (_s0.getNode()), (Object) (_s1.getNode()), (Object) (getNode()));
    }
}
