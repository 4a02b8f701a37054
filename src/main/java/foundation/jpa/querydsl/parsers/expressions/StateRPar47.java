/*
 * Implements one parser state for the case where a token, an opening parenthesis, an expression
 * and a closing parenthesis sit on top of the parse stack. Each overridden visit method does the
 * same reduction. It walks three links down through getPrev to collect the four entries and builds
 * one node from them with the factory's is4. It hands that node to the state below the token
 * through visitAtomicExpressionOfAny, then passes the same lookahead on to the state that call
 * returns. Lookaheads not overridden here go to the methods inherited from StackState. stack()
 * reports the same four entries without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

/**
 * State with Token ( Expression ) on the stack; every lookahead reduces it to an atomic expression.
 */
public class StateRPar47
        extends StackState<
        RPar,
        StackState<
                Expression<?>,
                StackState<LPar, StackState<Token, ? extends State>>>> {


    /**
     * The generic type of prev fixes the three entries under this RPar as Expression, then LPar,
     * then Token. Because of that, every visit method can walk down and read their nodes without
     * casts or type checks.
     */
    public StateRPar47(SelectRules factory,
                       RPar node,
                       StackState<
                               Expression<?>,
                               StackState<LPar, StackState<Token, ? extends State>>> prev
                       ) {
        super(factory, node, prev);
    }


    /**
     * Reduces the four-entry handle and then retries the Equal on the resulting state, because a
     * reduction consumes no input. For example, with a token, (, an expression x and ) on the
     * stack and = as the lookahead, is4 gets those four nodes in bottom-to-top order. p9 takes the
     * built node as an atomic expression, and = is then visited on whatever state p9 returns.
     * Returning that goto state without the trailing visitEqual would drop the = from the input.
     */
    @Override
    public State visitEqual(Equal symbol)
            throws UnexpectedInputException {
        // p12 is the entry directly under this RPar and holds the parenthesised Expression; p11
        // holds the LPar and p10 the Token. Each step down is one getPrev call, so p12, p11, p10
        // and p9 must be read in this order.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        // p9 is the state that was current before the Token was shifted. It chooses the goto for
        // the new atomic expression, so its type is plain State and not a StackState.
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitEqual(symbol);
    }


    /**
     * Same reduction as for Equal; the lookahead that arrived decides only which visit call is
     * made on the returned state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitExclEqual(symbol);
    }


    /**
     * The pop-and-build steps are copied into every visit method of this class. A change to the
     * handle's shape or to the is4 argument order must be repeated in each of them, and in
     * stack().
     */
    @Override
    public State visitIs(Is symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitIs(symbol);
    }


    /**
     * Not does not prevent the reduction; the parenthesised group is first closed into an atomic
     * expression, and the Not is then handled by the state reached from p9.
     */
    @Override
    public State visitNot(Not symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitNot(symbol);
    }


    /**
     * Same reduction; the In is passed on only after the atomic expression has been built, so the
     * state it reaches sees a finished operand to its left.
     */
    @Override
    public State visitIn(In symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitIn(symbol);
    }


    /**
     * Tilda reduces the same way before being re-dispatched.
     */
    @Override
    public State visitTilda(Tilda symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitTilda(symbol);
    }


    /**
     * Each comparison lookahead (Gt here, and Lt, GtEqual and LtEqual below) reduces identically.
     * The comparison itself is parsed by the state reached after the goto, not here.
     */
    @Override
    public State visitGt(Gt symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitGt(symbol);
    }


    @Override
    public State visitLt(Lt symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitGtEqual(symbol);
    }


    @Override
    public State visitLtEqual(LtEqual symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitLtEqual(symbol);
    }


    /**
     * A second closing parenthesis also triggers the reduction. The inner token ( expression ) is
     * closed first, and the extra ) then goes to the state reached from p9. That state must have
     * its own matching LPar beneath it for the input to keep parsing.
     */
    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitRPar(symbol);
    }


    /**
     * Even a low-binding operator such as Or only reduces the handle to an atomic expression here.
     * Any further reduction to larger expression forms is left to the state that receives the
     * re-dispatched Or.
     */
    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitOr(symbol);
    }


    /**
     * Same reduction as for Or, re-dispatching And.
     */
    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitAnd(symbol);
    }


    /**
     * Arithmetic lookaheads (Plus, Minus, Star and Sl) all reduce first, so the finished atomic
     * expression becomes the left operand seen by the state that then takes the operator.
     */
    @Override
    public State visitPlus(Plus symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitPlus(symbol);
    }


    /**
     * Same reduction, re-dispatching Minus.
     */
    @Override
    public State visitMinus(Minus symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitMinus(symbol);
    }


    /**
     * Same reduction, re-dispatching Star.
     */
    @Override
    public State visitStar(Star symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitStar(symbol);
    }


    /**
     * Same reduction, re-dispatching Sl.
     */
    @Override
    public State visitSl(Sl symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitSl(symbol);
    }


    /**
     * This overload takes the Token bound under the name "%", which is a different use of the
     * Token class from the one at p10. The lookahead symbol is passed on unchanged to the state
     * after the goto.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitToken$(symbol);
    }


    /**
     * Reducing on Dot lets the built atomic expression be followed by a member access. The Dot is
     * then interpreted by the state reached from p9.
     */
    @Override
    public State visitDot(Dot symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitDot(symbol);
    }


    /**
     * A Comma closes the group into an atomic expression before the comma is handled, so a list
     * entry is complete before the next one starts.
     */
    @Override
    public State visitComma(Comma symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitAtomicExpressionOfAny(
          getFactory().is4(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitComma(symbol);
    }


    /**
     * Returns the handle from bottom to top, giving a list of four in the same order as the is4
     * arguments.
     */
    public List<Object> stack() {
        // Walks only as far as p10, because the result holds just the four handle entries and not
        // the state beneath them. Arrays.asList gives a fixed-size list, so adding or removing
        // entries throws UnsupportedOperationException.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p11 = p12.getPrev();
        final StackState<Token, ? extends State> p10 = p11.getPrev();
        return
          Arrays.asList(
                 p10.getNode(),
                 p11.getNode(),
                 p12.getNode(),
                 getNode()
               );
    }
}
