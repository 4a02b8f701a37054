/*
 * Parser state on top of the five entries Case, Expression, unary operator, Else and Expression,
 * which reduces them into one Expression through SelectRules.is1 when an End, a Token or a Comma
 * arrives. Each reduction walks back to the state under Case, gives it the built Expression
 * through visitExpressionOfAny, and passes the same lookahead symbol on to the state that call
 * returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny35 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

    public StateExpressionOfAny35(SelectRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        var aElse = getPrev();
        var unary = aElse.getPrev();
        var subject = unary.getPrev();
        var aCase = subject.getPrev();
        var prev = aCase.getPrev();
        return prev.visitExpressionOfAny(getFactory().is1(aCase.getNode(), subject.getNode(), unary.getNode(), aElse.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        var aElse = getPrev();
        var unary = aElse.getPrev();
        var subject = unary.getPrev();
        var aCase = subject.getPrev();
        var prev = aCase.getPrev();
        return prev.visitExpressionOfAny(getFactory().is1(aCase.getNode(), subject.getNode(), unary.getNode(), aElse.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var aElse = getPrev();
        var unary = aElse.getPrev();
        var subject = unary.getPrev();
        var aCase = subject.getPrev();
        var prev = aCase.getPrev();
        return prev.visitExpressionOfAny(getFactory().is1(aCase.getNode(), subject.getNode(), unary.getNode(), aElse.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the five nodes in the order is1 takes them, Case first.
     */
    public List<Object> stack() {
        var aElse = getPrev();
        var unary = aElse.getPrev();
        var subject = unary.getPrev();
        var aCase = subject.getPrev();
        return Arrays.asList(aCase.getNode(), subject.getNode(), unary.getNode(), aElse.getNode(), getNode());
    }
}
