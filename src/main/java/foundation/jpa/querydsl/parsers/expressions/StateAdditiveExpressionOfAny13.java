/*
 * A parse state holding an expression, a Gt symbol and an additive right operand as its top three
 * stack entries. For the lookaheads End, an as token, Or, And and Comma, each method folds those
 * entries through the factory's is rule into a relational expression. It hands the result to the
 * state below the left operand and forwards the untouched lookahead to whatever state that
 * returns. Plus or Minus instead push a new state, so a longer sum on the right is read first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny13 extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny13(SelectRules factory, Expression<?> node, StackState<Gt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitEnd(End _symbol) throws UnexpectedInputException {
            // Walking down the chain gives _s1 holding the Gt, _s0 holding the left operand, and
            // _s as the state that sits beneath all three entries.
            StackState<Gt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            // For example, with stacked nodes a, g and b, is(a, g, b) becomes one node and _s
            // chooses the next state. End is delivered to that next state, not to this one.
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitEnd(_symbol);
    }
    

    /**
     * This reduce fires for the token named as; its steps match visitEnd, and the token is passed
     * on unchanged.
     */
    public State visitToken(@Named("as") Token _symbol) throws UnexpectedInputException {
            StackState<Gt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitToken(_symbol);
    }
    

    public State visitOr(Or _symbol) throws UnexpectedInputException {
            StackState<Gt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitOr(_symbol);
    }
    

    public State visitAnd(And _symbol) throws UnexpectedInputException {
            StackState<Gt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitAnd(_symbol);
    }
    

    public State visitComma(Comma _symbol) throws UnexpectedInputException {
            StackState<Gt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitComma(_symbol);
    }
    

    public State visitPlus(Plus _symbol) {
        // This is a shift: the symbol sits above this state, and the right operand remains below
        // it for a later reduce.
        return new StatePlus4(getFactory(), _symbol, this);
    }
        
    public State visitMinus(Minus _symbol) {
        return new StateMinus58(getFactory(), _symbol, this);
    }
    

    public List<Object> stack() {
        StackState<Gt, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
        StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
        // The order here is the left operand, then the Gt symbol, then the right operand.
        return Arrays.asList((Object) (_s0.getNode()), (Object) (_s1.getNode()), (Object) (getNode()));
    }
}
