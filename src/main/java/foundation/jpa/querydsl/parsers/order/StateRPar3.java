/*
 * Handles the parser state after the closing parenthesis of a negated parenthesised expression,
 * with Not, LPar, Expression and RPar as the top four frames. The accepted lookaheads are end of
 * input, the tokens named asc, desc and nulls, Or, And and Comma. On each of them the state
 * collects the four frames through the prev links and has the OrderRules factory build one node
 * from them in stack order. It passes that node to the state below the Not frame via
 * visitLogicalAndExpressionOfAny. The lookahead is then passed again to the state that call
 * returns, so it is handled after the reduction instead of being consumed here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Requires a stack of RPar over Expression over LPar over Not over any state; the nested generics
 * let every getPrev step be typed without a cast.
 */
public class StateRPar3 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Not,? extends State>>>> {
    public StateRPar3(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Walks down from the top: expression, then lpar, then not, and finally the state that
        // came before the Not frame, which receives the reduced node.
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>  expression = getPrev();
        StackState<LPar,StackState<Not,? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        State beforeNot = not.getPrev();
        // For input like not (x) followed by end of input, the factory gets Not, LPar, x and RPar
        // in that order. beforeNot receives the built node as a logical-and expression, and the
        // resulting state is then asked to handle End.
        return beforeNot.visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc")Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>  expression = getPrev();
        StackState<LPar,StackState<Not,? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        State beforeNot = not.getPrev();
        return beforeNot.visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc")Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>  expression = getPrev();
        StackState<LPar,StackState<Not,? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        State beforeNot = not.getPrev();
        return beforeNot.visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>  expression = getPrev();
        StackState<LPar,StackState<Not,? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        State beforeNot = not.getPrev();
        return beforeNot.visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>  expression = getPrev();
        StackState<LPar,StackState<Not,? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        State beforeNot = not.getPrev();
        return beforeNot.visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        State beforeNot = not.getPrev();
        return beforeNot.visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>  expression = getPrev();
        StackState<LPar,StackState<Not,? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        State beforeNot = not.getPrev();
        return beforeNot.visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the four frames from bottom to top, in the same order given to the factory, without
     * reducing.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>  expression = getPrev();
        StackState<LPar,StackState<Not,? extends State>> lpar = expression.getPrev();
        StackState<Not, ? extends State> not = lpar.getPrev();
        return Arrays.asList(not.getNode(), lpar.getNode(), expression.getNode(), getNode());
    }
}
