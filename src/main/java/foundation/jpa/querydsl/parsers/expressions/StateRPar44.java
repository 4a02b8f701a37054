/*
 * Handles one LR parser state whose stack holds, from the top down, a right parenthesis, an
 * expression, a left parenthesis and a token. Each overridden lookahead handler performs the same
 * reduction. It walks back through the prev links to those four entries and passes their nodes,
 * bottom first, to the factory's is1 to build one expression. It gives that result to the state
 * found beneath the four entries through visitAtomicExpressionOfAny, then replays the lookahead on
 * whatever state that call returns. Lookaheads without an override here fall through to inherited
 * StackState behaviour, and stack() exposes the same four nodes in is1's argument order.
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
 * The nested generic type spells out the stack shape this state requires: the RPar held here, then
 * an Expression<?>, an LPar and a Token below it, with any State underneath. The types let every
 * handler reach each entry through getPrev without casts.
 */
public class StateRPar44 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The constructor's parameter type requires prev to already carry the Expression, LPar and
     * Token entries at compile time, so this state can only be built on a stack of that shape.
     */
    public StateRPar44(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * An equals sign after the closing parenthesis means the parenthesised form is complete. So
     * the group is reduced before the comparison is shifted, rather than the Equal being pushed on
     * top of the RPar.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // $1 is the Expression entry directly below this RPar; the numbering counts downward from
        // the top of the stack.
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        // $2 holds the LPar, two steps down.
        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        // $3 holds the Token that precedes the parenthesis and is the deepest entry this reduction
        // consumes.
        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        // $4 is the state that was current before the Token was pushed. It survives the reduction
        // and receives the new expression, which is how four entries are dropped without any
        // explicit pop.
        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        // The nodes go to is1 in source order (Token, LPar, Expression, RPar), the reverse of the
        // order they were fetched. For input shaped like f(x) = y, is1 gets f's token, both
        // parentheses and x, and the Equal is then re-dispatched to the state the goto returns,
        // which consumes it; this state never does.
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual; only the forwarded visit method differs, so any change to the
     * reduction has to be repeated in every handler of this class.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * An Is lookahead reduces the group first, so the test that follows applies to the expression
     * built by is1.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Whether Not may follow the completed expression is decided by the state the goto returns,
     * not by this state.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * After the reduction, the In is processed against the single expression produced by is1
     * rather than against the inner expression held in $1.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda follows the same pattern, so the reduction is identical whichever operator comes next.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Each ordering comparison (this one and the three handlers below) waits for the group to
     * collapse into one expression before the operator is shifted.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Same reduction, forwarding Lt to the state produced by the goto.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * Same reduction, forwarding GtEqual after the goto.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * Same reduction, forwarding LtEqual after the goto.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Another RPar closes something outside this group. The inner group is reduced to one
     * expression first, and the outer RPar is then offered to the state beneath, so nested groups
     * reduce innermost first.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Logical operators also wait until the group is reduced to one expression; the Or is then
     * replayed on the returned state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * Same reduction as visitOr, forwarding And instead.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads reduce the group first, so the parenthesised form becomes the left
     * operand seen by the next state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Same reduction as visitPlus, forwarding Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Same reduction, forwarding Star to the state returned by the goto.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Same reduction, forwarding Sl to the state returned by the goto.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A Dot is forwarded only after the reduction, so whatever follows the dot is handled by the
     * state that already holds the expression returned by is1.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * On a Comma the group is also complete, and the state below, not this one, decides whether a
     * comma may follow the built expression.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        @SuppressWarnings("unused")
        State $4 = $3.getPrev();
        return $4.visitAtomicExpressionOfAny(getFactory().is1($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the four entries this state covers, bottom first, matching is1's argument order. $4 is
     * left out because it is not part of the reduction.
     */
    public List<Object> stack() {
        @SuppressWarnings("unused")
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = this.getPrev();

        @SuppressWarnings("unused")
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();

        @SuppressWarnings("unused")
        StackState<Token, ? extends State> $3 = $2.getPrev();

        // Arrays.asList over a new array gives a fixed-size list: set works, but add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(new Object[]{
            $3.getNode(),
            $2.getNode(),
            $1.getNode(),
            getNode(),
        });
    }
}
