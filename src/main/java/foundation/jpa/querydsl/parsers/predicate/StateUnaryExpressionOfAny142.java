/*
 * Performs one parser reduction with a Token as the operator. The right-hand Expression sits on
 * top, a Token frame beneath it, and the left-hand Expression beneath that. On each of the
 * eighteen lookaheads it overrides, it passes the three values to the shared QueryRules factory's
 * is method. It hands the result to the state under the left operand via
 * visitMultiplicativeExpressionOfAny, then replays the same lookahead on the state that call
 * returns. The frames form a linked chain read with getPrev and getNode; no other state is shared
 * between the methods.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

// On any lookahead, reduces "left % right" into a multiplicative expression and re-dispatches the symbol.
public class StateUnaryExpressionOfAny142 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
    /**
     * Created once the right operand has been parsed after a Token frame. prev must be that Token
     * frame, and its prev must hold the left operand; every method below relies on exactly that
     * depth.
     */
    public StateUnaryExpressionOfAny142(QueryRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        // The factory, node and previous frame are stored by the base class and read back through
        // getFactory, getNode and getPrev.
        super(factory, node, prev);
    }

    /**
     * All eighteen overrides share one body and differ only in the final visit call, which
     * forwards the unconsumed lookahead.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        
        // One frame down is the operator frame. Its node is the Token object itself, passed
        // unchanged as the middle argument of is.
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        // The unchecked suppression applies only to this declaration of the left operand's frame,
        // two levels below this state.
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        // The state under the left operand is where control returns. The Token frame and both
        // operand frames are dropped from the active stack by not being referenced further.
        final State outer = left.getPrev();
        // With frames [outer, a, t, b], where t is the Token, and lookahead Equal: is(a, t, b)
        // yields e, outer.visitMultiplicativeExpressionOfAny(e) returns state S, and
        // S.visitEqual(symbol) continues the parse. The right node goes through a raw Expression
        // cast, so its wildcard type is not checked at compile time.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitEqual(symbol);
    }
    /**
     * ExclEqual ends the right operand the same way, so the reduction happens before ExclEqual is
     * replayed.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitExclEqual(symbol);
    }
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitIs(symbol);
    }
    /**
     * For Not the combined node is built first, so whatever Not does next works on is(a, t, b),
     * never on b alone.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitNot(symbol);
    }
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitIn(symbol);
    }
    /**
     * Tilda is forwarded only after the reduction, so its left side is the whole combined
     * expression.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitTilda(symbol);
    }
    /**
     * Comparison lookaheads reduce first. Frames [outer, a, t, b] with Gt give the comparison
     * is(a, t, b) as its left input.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitGt(symbol);
    }
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitLt(symbol);
    }
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitGtEqual(symbol);
    }
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitLtEqual(symbol);
    }
    /**
     * Then, Or and And see the grouped node too, so the Token pair is finished before any of them
     * is processed by a lower state.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitThen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Plus and Minus reduce the pair before being forwarded, so neither can take the right operand
     * b alone as its left input.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }
    /**
     * On Star the pair is reduced instead of extended. With [outer, a, t, b] followed by Star and
     * c, the node is(a, t, b) is built first, and c later attaches to that node.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }
    /**
     * An Sl lookahead also reduces first, so a Token pair followed by Sl groups from the left.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    /**
     * Another Token named "%" triggers the same reduction, so chained Token operators are combined
     * one pair at a time, left to right, before the new Token is handed on through visitToken.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();

        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitToken(symbol);
    }
    /**
     * Lists the values of the three frames involved in the reduction, deepest first: left operand,
     * operator Token, right operand. Nothing on the stack is modified.
     */
    public List<Object> stack() {
        

        // Uses the same two getPrev steps as the visit methods, so it fails the same way if the
        // frame layout differs from what the constructor expects.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();


        
        // The list from Arrays.asList has a fixed size of three, so add or remove calls on it
        // throw UnsupportedOperationException.
        return Arrays.asList(
            left.getNode(), operator.getNode(), getNode()
        );
    }
}
