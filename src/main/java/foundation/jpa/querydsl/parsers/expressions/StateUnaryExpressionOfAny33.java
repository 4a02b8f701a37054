/*
 * Handles the lookahead symbols that may follow a unary expression on top of the stack, in a
 * context where Then can come next but no comma or closing parenthesis has a handler. Every
 * overridden handler lifts the node unchanged to a multiplicative expression through the goto of
 * the state below. It then replays the symbol on the state that goto returns. No factory call is
 * made, so the same Expression object moves up. Symbols with no override here go to the inherited
 * StackState method.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the unary expression to a multiplicative expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny33 extends StackState<Expression<?>, State> {

    /**
     * prev is the state below this one. Every handler here calls its goto for a multiplicative
     * expression, so it must accept one.
     */
    public StateUnaryExpressionOfAny33(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }


    /**
     * Example: with x on top and = next, getPrev() gives P,
     * P.visitMultiplicativeExpressionOfAny(x) gives Q, and Q.visitEqual gets the same = token. The
     * token is replayed, not consumed, so the reduction and the shift happen in separate states.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitEqual(symbol);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitExclEqual(symbol);
    }


    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitIs(symbol);
    }


    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitNot(symbol);
    }


    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitIn(symbol);
    }


    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitTilda(symbol);
    }


    /**
     * Relational symbols reduce here just like arithmetic ones. The state reached through the goto
     * decides whether more reductions are needed before the comparison operator is shifted.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitGt(symbol);
    }


    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitGtEqual(symbol);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitLtEqual(symbol);
    }


    /**
     * Then is the symbol that sets this state's lookahead set apart. The operand is reduced before
     * a lower state handles the Then.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitThen(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitAnd(symbol);
    }


    /**
     * Additive and multiplicative operators are handled the same way here. Precedence between them
     * is settled by the states reached after the goto, not in this class.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitPlus(symbol);
    }


    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitMinus(symbol);
    }


    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitStar(symbol);
    }


    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitSl(symbol);
    }


    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitToken$(symbol);
    }


    /**
     * Lists the one value this state holds on the parse stack, for callers that inspect it. The
     * list is fixed-size.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(

                getNode()
        );
    }
}
