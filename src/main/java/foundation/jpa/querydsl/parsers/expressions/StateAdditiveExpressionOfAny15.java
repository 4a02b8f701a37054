/*
 * A parse state for a stack that ends in an expression, a GtEqual symbol and an additive
 * expression. Any of End, an as token, Or, And or Comma triggers a reduce: the factory's is rule
 * combines the three nodes into a relational expression. That expression is given to the state
 * found below the left operand, and the same lookahead is then handed to the resulting state. Plus
 * and Minus are shifted onto this state, delaying the reduce until the sum on the right is
 * complete.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny15 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny15(SelectRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitEnd(End _symbol) throws UnexpectedInputException {
            // The three casts follow the stack downward: _s1 is the GtEqual entry, _s0 the left
            // operand, and _s the state beneath them.
            StackState<GtEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            // For example, with nodes m, e and n the call builds is(m, e, n) and replaces the
            // three entries with it. End is then re-dispatched rather than consumed.
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitEnd(_symbol);
    }
    

    public State visitToken(@Named("as") Token _symbol) throws UnexpectedInputException {
            StackState<GtEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitToken(_symbol);
    }
    

    public State visitOr(Or _symbol) throws UnexpectedInputException {
            StackState<GtEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitOr(_symbol);
    }
    

    public State visitAnd(And _symbol) throws UnexpectedInputException {
            StackState<GtEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitAnd(_symbol);
    }
    

    /**
     * Comma reduces in the same way, so the comparison is completed before the state below handles
     * the separator.
     */
    public State visitComma(Comma _symbol) throws UnexpectedInputException {
            StackState<GtEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
            StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
            State _s = _s0.getPrev();
            return _s.visitRelationalExpressionOfAny(getFactory().is(_s0.getNode(), _s1.getNode(), getNode())).visitComma(_symbol);
    }
    

    public State visitPlus(Plus _symbol) {
        // Plus is shifted here rather than reduced, which keeps the GtEqual comparison open around
        // a growing right operand.
        return new StatePlus4(getFactory(), _symbol, this);
    }
        
    public State visitMinus(Minus _symbol) {
        return new StateMinus58(getFactory(), _symbol, this);
    }
    

    public List<Object> stack() {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> _s1 = getPrev();
        StackState<Expression<?>, ? extends State> _s0 = _s1.getPrev();
        // The three nodes are returned bottom to top, in the same order as the arguments to is.
        return Arrays.asList((Object) (_s0.getNode()), (Object) (_s1.getNode()), (Object) (getNode()));
    }
}
