/*
 * A parse state whose top three stack entries are an expression, a Tilda symbol and the additive
 * expression just read. On End, an as token, Or, And or Comma, it reduces those three entries with
 * the factory's is rule into one relational expression. It then passes that expression to the
 * state beneath them and replays the same lookahead there. Plus and Minus are shifted instead, so
 * arithmetic on the right operand is completed before the comparison is built.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny12 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny12(SelectRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitEnd(End _symbol) throws UnexpectedInputException {
            // Each getPrev steps one entry down: _s1 holds the Tilda, _s0 the left operand, and _s
            // is the state from before the left operand was pushed.
            StackState<Tilda, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            // For example, with nodes x, t and y this builds is(x, t, y), and _s moves to its
            // relational-expression state. End is then visited on that new state, so the reduction
            // itself consumes no input.
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitEnd(_symbol);
    }
    

    public State visitToken(@Named("as") Token _symbol) throws UnexpectedInputException {
            StackState<Tilda, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitToken(_symbol);
    }
    

    public State visitOr(Or _symbol) throws UnexpectedInputException {
            StackState<Tilda, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitOr(_symbol);
    }
    

    public State visitAnd(And _symbol) throws UnexpectedInputException {
            StackState<Tilda, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitAnd(_symbol);
    }
    

    public State visitComma(Comma _symbol) throws UnexpectedInputException {
            StackState<Tilda, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitComma(_symbol);
    }
    

    public State visitPlus(Plus _symbol) {
        // The new state keeps this as its predecessor, so the right operand stays on the stack
        // until a later reduce extends it.
        return new StatePlus4(getFactory(), _symbol, this);
    }
        
    public State visitMinus(Minus _symbol) {
        return new StateMinus58(getFactory(), _symbol, this);
    }
    

    public List<Object> stack() {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
        StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
        // The nodes are listed bottom to top, which is the same order as the arguments given to
        // is.
        return Arrays.asList((Object) (_s0.getNode()), (Object) (_s1.getNode()), (Object) (getNode()));
    }
}
