/*
 * Parser state reached once a token, a left parenthesis, an expression and a right parenthesis sit
 * on top of the parse stack, each held by one StackState linked to the one below through getPrev.
 * Each of its twenty visit methods handles one lookahead symbol by popping those four states,
 * passing their nodes to the factory's is1 and handing the result to the state found beneath them.
 * That state's visitAtomicExpressionOfAny returns the next state, which then receives the same
 * lookahead. The parse therefore moves forward only through returned State objects, and stack()
 * exposes the four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// State after "Token ( Expression )": every lookahead reduces the four nodes via is1 to an atomic expression.
public class StateRPar88 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The prev argument must already be the chain ending in the expression, parenthesis and token
     * states; the generic type enforces that shape at compile time, so each visit method can walk
     * four levels down without casts or checks.
     */
    public StateRPar88(SelectRules f, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // The factory, this RPar node and the link to the state below are all kept by StackState;
        // every reduction here reads the factory back through getFactory.
        super(f, node, prev);
    }

    /**
     * The reduction for an Equal lookahead; the Equal itself is not consumed here but passed on
     * once the four nodes are combined.
     */
    @Override
    public State visitEqual(Equal s) throws UnexpectedInputException {
        // p0 is the state holding the parenthesized Expression, directly below this RPar state.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        // p1 holds the LPar and p2 the Token; each getPrev step goes one level further down the
        // stack.
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        // p3 is the state that was current before the Token was shifted, so resuming from it
        // discards the four states above it.
        final State p3 = p2.getPrev();
        // Worked trace: for nodes [t, (, e, )] on top of p3, is1(t, (, e, )) yields one value, p3
        // moves over it as an atomic expression and returns a state q, and q.visitEqual(s) then
        // decides what the Equal does. Calling visitEqual on this state again instead of on q
        // would repeat the reduction rather than move past it.
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitEqual(s);
    }

    /**
     * Same reduction as for Equal; only the symbol passed on after the goto differs.
     */
    @Override
    public State visitExclEqual(ExclEqual s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        // The ExclEqual is replayed on the state returned by the goto, because this state has no
        // shift for it.
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitExclEqual(s);
    }

    /**
     * An Is lookahead also ends the parenthesized form, so the four nodes are reduced before Is is
     * considered.
     */
    @Override
    public State visitIs(Is s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitIs(s);
    }

    /**
     * Not follows the same pattern: reduce, go from p3, then pass Not to the resulting state.
     */
    @Override
    public State visitNot(Not s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitNot(s);
    }

    /**
     * In, like the comparison symbols, triggers the reduction first so that the combined value,
     * not the bare parenthesis, becomes the operand.
     */
    @Override
    public State visitIn(In s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitIn(s);
    }

    /**
     * Tilda is handled the same way; the operand it applies to is the value is1 returns.
     */
    @Override
    public State visitTilda(Tilda s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitTilda(s);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual below differ only in the visit method called at the end.
     */
    @Override
    public State visitGt(Gt s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitGt(s);
    }

    @Override
    public State visitLt(Lt s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitLt(s);
    }

    @Override
    public State visitGtEqual(GtEqual s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitGtEqual(s);
    }

    @Override
    public State visitLtEqual(LtEqual s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitLtEqual(s);
    }

    /**
     * Else and When are also valid lookaheads here; the reduction runs before they are passed on.
     */
    @Override
    public State visitElse(Else s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitElse(s);
    }

    /**
     * When arrives as a type from the parsers package rather than the common symbols, but its
     * handling is the same four-node reduction.
     */
    @Override
    public State visitWhen(When s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitWhen(s);
    }

    /**
     * Or and And end the atomic expression as well; how it groups with the other operand is
     * decided by the states reached after the goto.
     */
    @Override
    public State visitOr(Or s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitOr(s);
    }

    @Override
    public State visitAnd(And s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitAnd(s);
    }

    /**
     * Plus, Minus, Star and Sl each reduce first, so the combined value becomes the left operand
     * of the arithmetic symbol that follows.
     */
    @Override
    public State visitPlus(Plus s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitPlus(s);
    }

    @Override
    public State visitMinus(Minus s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitMinus(s);
    }

    @Override
    public State visitStar(Star s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitStar(s);
    }

    /**
     * Sl is handled like the other arithmetic symbols.
     */
    @Override
    public State visitSl(Sl s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitSl(s);
    }

    /**
     * The token named "%" arrives through visitToken$ rather than a dedicated symbol type, yet it
     * gets the same reduction.
     */
    @Override
    public State visitToken$(@Named("%") Token s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        // Passing on through visitToken$ keeps the "%" name of the lookahead for the next state.
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitToken$(s);
    }

    /**
     * A Dot after the closing parenthesis also reduces first, so the Dot is applied to the result
     * of is1.
     */
    @Override
    public State visitDot(Dot s) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        final StackState<Token, ? extends State> p2 = p1.getPrev();
        final State p3 = p2.getPrev();
        // Any symbol not overridden in this class falls through to the inherited visit method
        // instead of reaching this reduction.
        return p3.visitAtomicExpressionOfAny(getFactory().is1(p2.getNode(),p1.getNode(),p0.getNode(),getNode())).visitDot(s);
    }

    /**
     * Gives the four nodes this state covers, without changing the stack.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s0 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> s1 = s0.getPrev();
        final StackState<Token, ? extends State> s2 = s1.getPrev();
        // Order is bottom to top: token, LPar, expression, RPar, matching the argument order given
        // to is1. Arrays.asList returns a fixed-size list backed by the new array, so adding or
        // removing elements throws.
        return Arrays.asList(new Object[]{s2.getNode(),s1.getNode(),s0.getNode(),getNode()});
    }
}
